// Stand-in for PermissionUtils (rebus.permissionutils), which no registry serves: the permissions
// the app names, each with its Android permission string.
package rebus.permissionutils;

import android.Manifest;

public enum PermissionEnum {
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE);

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    @Override
    public String toString() {
        return permission;
    }
}

// Stand-in for LiteOrm's AssignType (LiteOrm is served by no registry): BY_MYSELF, the key's value is
// the one the object carries.
package com.litesuits.orm.db.annotation;

public enum AssignType {
    BY_MYSELF
}

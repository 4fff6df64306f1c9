// Stand-in for AndroidPicker's OnItemPickListener (cn.addapp.pickers): the picked entry of a
// SinglePicker and its index.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}

/*
 * Callback for the outcome of a permission request, with one method for granted and one for
 * denied.
 */
package cn.dradanor.listener;

public interface OnRequestPermissionsListener {
    void permissionGranted();

    void permissionDenied();
}

// Stands in for UMP's FormError (user-messaging-platform, not served). Nothing fails here, so none is created.
package com.google.android.ump;

public class FormError {
    private FormError() {
    }
}

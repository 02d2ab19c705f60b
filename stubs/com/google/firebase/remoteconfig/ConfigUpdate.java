// Stands in for Firebase Remote Config's ConfigUpdate (firebase-config, not served): no server sends updates.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}

// Stand-in for Fabric (a service that is not rebuilt here): the type of what Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}

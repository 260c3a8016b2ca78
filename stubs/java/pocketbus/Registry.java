// Replacement for the unserved pocketbus library: only the members this app uses. Marks the class
// for which the registry (org.valnoria.media.BusRegistry, checked into the tree) was generated.
package pocketbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Registry {
}

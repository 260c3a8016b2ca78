// Replacement for the unserved pocketbus library: only the members this app uses. Marks a handler
// method; the matching Subscription classes are checked into the tree, nothing reads this at runtime.
package pocketbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode value() default ThreadMode.CURRENT;
}

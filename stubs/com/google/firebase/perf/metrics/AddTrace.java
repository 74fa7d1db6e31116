// Stand-in for Firebase Performance Monitoring's @AddTrace (com.google.firebase:firebase-perf, not
// served). Without the Firebase bytecode plugin the annotation only marks the method.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}

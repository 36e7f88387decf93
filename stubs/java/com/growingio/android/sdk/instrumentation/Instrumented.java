// Stand-in for GrowingIO's @Instrumented marker: it only marks the methods and classes the agent
// watches, and carries no behaviour.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Instrumented {
}

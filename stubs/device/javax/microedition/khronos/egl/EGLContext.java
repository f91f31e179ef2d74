/*
 * Stand-in for the device's EGL, compiled with the tests ahead of android-all: Android's EGLContext
 * hands out an EGL that needs native code, which the JVM lacks. This one hands out an EGL10 that
 * does nothing and answers with default values.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = noOp(EGL10.class);

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();

	/** An implementation of the interface whose every call does nothing and returns 0, false, "" or null. */
	public static <T> T noOp(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> result = method.getReturnType();
			if (result == String.class) {
				return "";
			}
			return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
		}));
	}
}

package com.baoyz.pg;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the parcelable generator's shortened field helper, used by the Model$$Parcelable
 * classes. It works by reflection on the instance fields (not static, not transient) of the
 * object's class and its superclasses, subclass first and by name within a class, so writing and
 * reading use the same order.
 */
public final class b {

	private b() {
	}

	/** Copies the model's fields (those the wrapper also has) from the model into the wrapper. */
	public static void a(Object model, Object wrapper) {
		try {
			for (Field f : fields(model.getClass())) {
				if (f.getDeclaringClass().isInstance(wrapper)) {
					f.set(wrapper, f.get(model));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Writes the fields of the wrapper to the parcel, one Parcel.writeValue each. */
	public static void a(Object wrapper, Parcel out) {
		try {
			for (Field f : fields(wrapper.getClass())) {
				out.writeValue(f.get(wrapper));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reads the fields of the wrapper back from the parcel, in the order {@link #a(Object, Parcel)} wrote them. */
	public static void b(Object wrapper, Parcel in) {
		ClassLoader loader = wrapper.getClass().getClassLoader();
		try {
			for (Field f : fields(wrapper.getClass())) {
				Object value = in.readValue(loader);
				if (value != null || !f.getType().isPrimitive()) {
					f.set(wrapper, value);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<Field> fields(Class<?> cls) {
		List<Field> result = new ArrayList<Field>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			Field[] declared = c.getDeclaredFields();
			Arrays.sort(declared, new Comparator<Field>() {
				@Override
				public int compare(Field x, Field y) {
					return x.getName().compareTo(y.getName());
				}
			});
			for (Field f : declared) {
				int mod = f.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
					continue;
				}
				f.setAccessible(true);
				result.add(f);
			}
		}
		return result;
	}
}

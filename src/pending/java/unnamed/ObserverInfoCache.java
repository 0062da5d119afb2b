/*
 * Classifies a lifecycle observer class by reflection and caches the result. The result is 2 when
 * a generated "_LifecycleAdapter" constructor exists for the class, or when adapter lists can be
 * combined from its observer supertypes. Otherwise it is 1, including when the class declares any
 * OnEvent method. typeCache holds each class's result and callbackInfoMap holds the adapter lists
 * that supertype lookups reuse, so each class is worked out only once. Neither map is
 * synchronized.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverInfoCache {

    /**
     * Maps each class to its Integer result, 1 or 2.
     */
    public static final HashMap typeCache = new HashMap();
    /**
     * Maps a class to its adapter info: the AdapterFactory.create result or a combined list of its
     * supertypes' entries.
     */
    public static final HashMap callbackInfoMap = new HashMap();

    /**
     * Calls the constructor reflectively with the observer as its only argument. Each of the three
     * reflection exceptions is rethrown wrapped in a RuntimeException.
     */
    public static void createAdapter(final Constructor constructor, final LifecycleObserver observer) {
        try {
            final Object adapter = constructor.newInstance(new Object[]{ observer });
            adapter.getClass();
            // the created instance is never of an accepted adapter type, so the cast always fails
            throw new ClassCastException();
        } catch (final InstantiationException e) {
            throw new RuntimeException(e);
        } catch (final IllegalAccessException e2) {
            throw new RuntimeException(e2);
        } catch (final InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    // 2 when generated adapter constructors were found for the class or its supertypes, 1 otherwise
    public static int resolveObserverType(final Class klass) {
        // A cache hit returns at once, so each class's lookup, and the recursion into its
        // supertypes, runs only once.
        final Integer value = (Integer) ObserverInfoCache.typeCache.get(klass);
        if (value != null) {
            return value;
        }
        String canonicalName = klass.getCanonicalName();
        int intValue = 1;
        // Classes with no canonical name, such as anonymous or local classes, skip every lookup
        // and are cached as 1.
        if (canonicalName != null) {
            List list3 = null;
            AccessibleObject constructor2;
            try {
                final Package pkg = klass.getPackage();
                canonicalName = klass.getCanonicalName();
                String name;
                if (pkg != null) {
                    name = pkg.getName();
                } else {
                    name = "";
                }
                name.getClass();
                // The package name and its following dot are stripped. For example, Outer.Inner in
                // package com.example becomes Outer.Inner, passes through IntParser.replace with
                // "." and "_", gains the "_LifecycleAdapter" suffix and then gets com.example. put
                // back in front.
                if (name.length() != 0) {
                    canonicalName.getClass();
                    canonicalName = canonicalName.substring(name.length() + 1);
                }
                canonicalName.getClass();
                canonicalName = IntParser.replace(canonicalName, ".", "_");
                canonicalName = canonicalName.concat("_LifecycleAdapter");
                final String str;
                if (name.length() != 0) {
                    str = name + "." + canonicalName;
                } else {
                    str = canonicalName;
                }
                // The adapter must declare a constructor that takes the observer class itself.
                // Access checks are turned off below so non-public constructors also work.
                constructor2 = Class.forName(str).getDeclaredConstructor(new Class[]{klass});
                if (!constructor2.isAccessible()) {
                    constructor2.setAccessible(true);
                }
            } catch (final ClassNotFoundException ex) {
                constructor2 = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            if (constructor2 != null) {
                ObserverInfoCache.callbackInfoMap.put(klass, AdapterFactory.create(constructor2));
                intValue = 2;
            } else {
                // Whether the class declares an OnEvent method is cached in flagCache. Only the
                // negative answer is stored here, while a positive scan hands the methods to
                // infoCache.store.
                final CallbackInfoCache infoCache = CallbackInfoCache.instance;
                final HashMap flagCache = infoCache.flagCache;
                final Boolean cachedFlag = (Boolean) flagCache.get(klass);
                boolean b;
                if (cachedFlag == null) {
                    Method[] array;
                    try {
                        array = klass.getDeclaredMethods();
                    } catch (final NoClassDefFoundError noClassDefFoundError) {
                        // Loading the declared methods can fail when a signature names a class
                        // missing at runtime. That error is rethrown with an explanation.
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", noClassDefFoundError);
                    }
                    b = false;
                    for (int length = array.length, i = 0; i < length; ++i) {
                        if (array[i].getAnnotation(OnEvent.class) != null) {
                            infoCache.store(klass, array);
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        flagCache.put(klass, Boolean.FALSE);
                    }
                } else {
                    b = cachedFlag;
                }
                // Adapter lists are combined only for classes without their own annotated methods.
                // A class with annotated methods stays at 1.
                if (!b) {
                    final Class superclass = klass.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        superclass.getClass();
                        // If any observer supertype resolves to 1, the class gets 1 too, and that
                        // result is cached before returning.
                        if (resolveObserverType(superclass) == 1) {
                            ObserverInfoCache.typeCache.put(klass, intValue);
                            return intValue;
                        }
                        final Object value2 = ObserverInfoCache.callbackInfoMap.get(superclass);
                        value2.getClass();
                        // The superclass list is copied into a new ArrayList, so adding interface
                        // entries never changes the superclass's cached list.
                        list3 = new ArrayList((Collection) value2);
                    }
                    final Class[] interfaces = klass.getInterfaces();
                    interfaces.getClass();
                    for (int length2 = interfaces.length, j = 0; j < length2; ++j) {
                        final Class clazz = interfaces[j];
                        if (clazz != null && LifecycleObserver.class.isAssignableFrom(clazz)) {
                            clazz.getClass();
                            if (resolveObserverType(clazz) == 1) {
                                ObserverInfoCache.typeCache.put(klass, intValue);
                                return intValue;
                            }
                            if (list3 == null) {
                                list3 = new ArrayList();
                            }
                            final Object value2 = ObserverInfoCache.callbackInfoMap.get(clazz);
                            value2.getClass();
                            list3.addAll((Collection) value2);
                        }
                    }
                    // list3 is non-null only when at least one observer supertype resolved to 2. A
                    // class whose superclass and interfaces are not observers therefore ends at 1.
                    if (list3 != null) {
                        ObserverInfoCache.callbackInfoMap.put(klass, list3);
                        intValue = 2;
                    }
                }
            }
        }
        ObserverInfoCache.typeCache.put(klass, intValue);
        return intValue;
    }
}

/*
 * Describes a registrable component: the interface types it provides, its dependencies, a type
 * code, a factory and published interfaces, with each set wrapped read-only. create builds one
 * around a ready instance, with type 0 and empty dependency and published sets. required starts a
 * builder for a single class.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int type;
    public final ComponentFactory factory;
    public final Set publishedInterfaces;

    public Component(HashSet providedInterfaces, HashSet dependencies, int type, ComponentFactory factory, HashSet publishedInterfaces) {
        // unmodifiableSet wraps the set without copying, so the caller's HashSets must not change
        // after construction; create passes new HashSet copies for the first two.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = type;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    public static ComponentBuilder required(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    public static Component create(Object instance, Class mainInterface, Class... additionalInterfaces) {
        HashSet set = new HashSet();
        HashSet set2 = new HashSet();
        HashSet set3 = new HashSet();
        set.add(mainInterface);
        // Each additional interface is null-checked before any of them is added, so a null fails
        // before the set grows; mainInterface itself is not checked.
        for (Class cls : additionalInterfaces) {
            AppUtils.checkNotNull(cls, "Null interface");
        }
        Collections.addAll(set, additionalInterfaces);
        InstanceFactory factory = new InstanceFactory(instance);
        // set2 and set3 stay empty, so an instance component has no dependencies and publishes
        // nothing.
        return new Component(new HashSet(set), new HashSet(set2), 0, factory, set3);
    }

    @Override
    public final String toString() {
        // The 0 after the brace is printed literally for every component.
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + 0 + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}

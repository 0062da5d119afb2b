/*
 * Holds one shared SharedComponent and one SharedService, both created when the class is
 * initialized.
 */
package unnamed;

public abstract class Singletons {

    public static final SharedComponent COMPONENT = new SharedComponent();
    public static final SharedService SERVICE = new SharedService();
}

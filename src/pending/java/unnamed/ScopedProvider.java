/*
 * Provider that calls the component's factory on every get, passing a ComponentBinding of the
 * component and stateHolder, with no caching here.
 */
package unnamed;

public final class ScopedProvider implements Provider {
  public final Component factory;
  public final ProviderKey stateHolder;

  public ScopedProvider(ProviderKey stateHolder, Component factory) {
    this.stateHolder = stateHolder;
    this.factory = factory;
  }

  @Override
  public final Object get() {
    Component component = factory;
    return component.factory.create(new ComponentBinding(component, stateHolder));
  }
}

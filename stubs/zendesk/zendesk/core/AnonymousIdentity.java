// Stand-in for the Zendesk SDK's zendesk.core.AnonymousIdentity (not available here): an
// identity known only by the name given to it.
package zendesk.core;

public class AnonymousIdentity implements Identity {

    private final String name;

    private AnonymousIdentity(String name) {
        this.name = name;
    }

    // How the stand-in ticket screen shows the identity.
    @Override
    public String toString() {
        return "anonymous, name " + name;
    }

    public static class Builder {
        private String name;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name);
        }
    }
}

// Stand-in for the Zendesk SDK's zendesk.core.Zendesk (not available here): only holds the
// identity that the stand-in ticket screen shows.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}

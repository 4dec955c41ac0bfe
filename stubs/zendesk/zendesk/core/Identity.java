// Stand-in for the Zendesk SDK's zendesk.core.Identity (not available here): who a request
// comes from.
package zendesk.core;

public interface Identity {
}

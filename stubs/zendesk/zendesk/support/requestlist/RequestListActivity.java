// Stand-in for the Zendesk SDK's zendesk.support.requestlist.RequestListActivity (not available
// here): no request list screen; show() opens the stand-in RequestActivity for the given request.
package zendesk.support.requestlist;

import android.content.Context;

import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestUiConfig;

public class RequestListActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        Builder() {
        }

        public void show(Context context, RequestUiConfig requestConfig) {
            RequestActivity.start(context, requestConfig);
        }
    }
}

// Stand-in for the Zendesk SDK's zendesk.support.request.RequestActivity (not available here):
// instead of Zendesk's ticket form, a plain screen listing the request's subject, tags, custom
// fields and identity as text.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;

public class RequestActivity extends Activity {

    public static final String EXTRA_SUBJECT = "zendesk.request.subject";
    public static final String EXTRA_TAGS = "zendesk.request.tags";
    // Each entry reads "id: value".
    public static final String EXTRA_CUSTOM_FIELDS = "zendesk.request.custom_fields";
    public static final String EXTRA_IDENTITY = "zendesk.request.identity";

    public static RequestUiConfig.Builder builder() {
        return new RequestUiConfig.Builder();
    }

    /**
     * Starts this screen for the request described by config, with the identity set on Zendesk.
     */
    public static void start(Context context, RequestUiConfig config) {
        ArrayList<String> fields = new ArrayList<>();
        for (CustomField field : config.customFields) {
            fields.add(field.getId() + ": " + field.getValue());
        }
        Identity identity = Zendesk.INSTANCE.getIdentity();
        Intent intent = new Intent(context, RequestActivity.class);
        intent.putExtra(EXTRA_SUBJECT, config.subject);
        intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(config.tags));
        intent.putStringArrayListExtra(EXTRA_CUSTOM_FIELDS, fields);
        intent.putExtra(EXTRA_IDENTITY, identity == null ? "none" : identity.toString());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> tags = intent.getStringArrayListExtra(EXTRA_TAGS);
        ArrayList<String> fields = intent.getStringArrayListExtra(EXTRA_CUSTOM_FIELDS);

        StringBuilder text = new StringBuilder();
        text.append("Subject: ").append(intent.getStringExtra(EXTRA_SUBJECT)).append("\n");
        text.append("Tags: ").append(tags == null ? "" : TextUtils.join(", ", tags)).append("\n");
        text.append("Custom fields:\n");
        if (fields != null) {
            for (String field : fields) {
                text.append(field).append("\n");
            }
        }
        text.append("Identity: ").append(intent.getStringExtra(EXTRA_IDENTITY));

        TextView textView = new TextView(this);
        textView.setText(text);
        setContentView(textView);
    }
}

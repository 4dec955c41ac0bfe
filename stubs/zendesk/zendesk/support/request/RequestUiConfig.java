// Stand-in for the Zendesk SDK's zendesk.support.request.RequestUiConfig (not available here):
// the subject, tags and custom fields of a new request.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.support.CustomField;

public class RequestUiConfig {

    final String subject;
    final List<String> tags;
    final List<CustomField> customFields;

    private RequestUiConfig(Builder builder) {
        this.subject = builder.subject;
        this.tags = builder.tags;
        this.customFields = builder.customFields;
    }

    public static class Builder {
        private String subject;
        private List<String> tags = new ArrayList<>();
        private List<CustomField> customFields = new ArrayList<>();

        Builder() {
        }

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = Arrays.asList(tags);
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
            return this;
        }

        /**
         * This only bundles the values; the SDK's builder also has show(context), which this stub
         * leaves to RequestActivity.start.
         */
        public RequestUiConfig config() {
            return new RequestUiConfig(this);
        }
    }
}

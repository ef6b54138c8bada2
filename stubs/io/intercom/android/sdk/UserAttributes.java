// Stand-in for the Intercom Android SDK's UserAttributes: the email, name and phone given to its Builder.
package io.intercom.android.sdk;

public class UserAttributes {

    private final String email;
    private final String name;
    private final String phone;

    private UserAttributes(Builder builder) {
        this.email = builder.email;
        this.name = builder.name;
        this.phone = builder.phone;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Only email, name and phone can be set; Intercom's Builder also takes more, such as custom
     * attributes.
     */
    public static class Builder {
        private String email;
        private String name;
        private String phone;

        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}

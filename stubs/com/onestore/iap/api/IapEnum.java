// Stand-in for the OneStore IAP SDK (IAP API v5), written from the app's calls; it answers unpaid.
package com.onestore.iap.api;

public final class IapEnum {
    private IapEnum() {
    }

    public enum ProductType {
        IN_APP("inapp");

        private final String type;

        ProductType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}

package com.pellaro.digitalcatalogue.network.model;

import java.util.List;

/** The server's answer to a sign-in (loginValidation); it is also stored for the offline sign-in. */
public class ValidateResponse {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** The signed-in user. */
    public static class Data {
        private String userId;
        private String userStatus;
        private String name;
        private String companyName;
        private String role;
        private String sessionKey;
        private boolean stockVisibility;
        private String permissions;
        private String updateOrderStatus;
        private int branchId;
        private List<String> vouchers;

        public String getUserId() {
            return userId;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getRole() {
            return role;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public boolean isStockVisibility() {
            return stockVisibility;
        }

        public String getPermissions() {
            return permissions;
        }

        /** The order statuses the user may set, comma-separated. */
        public String getUpdateOrderStatus() {
            return updateOrderStatus;
        }

        /** The customer id of the user's branch, 0 when it has none. */
        public int getBranchId() {
            return branchId;
        }

        /** The voucher names among the statuses the user may set. */
        public List<String> getVouchers() {
            return vouchers;
        }
    }
}

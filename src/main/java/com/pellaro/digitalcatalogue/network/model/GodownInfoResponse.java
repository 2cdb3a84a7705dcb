package com.pellaro.digitalcatalogue.network.model;

import java.util.List;

/** The stock of one product row in each godown and rack. */
public class GodownInfoResponse {
    private String status;
    private String message;
    private Stock stock;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Stock getStock() {
        return stock;
    }

    public static class Stock {
        private List<StockList> stockList;

        public List<StockList> getStockList() {
            return stockList;
        }
    }
}

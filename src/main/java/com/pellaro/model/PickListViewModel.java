/*
 * Loads order details for a user and quote through a PickListRepository and exposes the response
 * as LiveData. init must run first, because it creates the repository and captures that response
 * LiveData once.
 */
package com.pellaro.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.model.data.OrderDetailsResponse;
import com.pellaro.repository.PickListRepository;

public class PickListViewModel extends ViewModel {

    private LiveData<OrderDetailsResponse> orderDetailsResponseList;
    private PickListRepository pickListRepository;

    public void init() {
        pickListRepository = new PickListRepository();

        orderDetailsResponseList = pickListRepository.getOrderResponse();
    }

    public void fetchOrderDetails(int userId, int quoteId) {
        pickListRepository.getOrderDetails(userId, quoteId);
    }

    /**
     * Null until init has run.
     */
    public LiveData<OrderDetailsResponse> getOrderDetails() {
        return orderDetailsResponseList;
    }
}

/*
 * Forwards login and client-config requests to a SplashRepo created with the view model, and
 * exposes the repository's login, config and error LiveData. Results arrive on those streams
 * rather than as return values.
 */
package com.pellaro.digitalcatalogue.updated.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.dclist.ConfigResponse;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.updated.repository.SplashRepo;

public class SplashViewModel extends ViewModel {

    private final SplashRepo splashRepo;

    public SplashViewModel() {
        splashRepo = new SplashRepo();
    }

    /**
     * The outcome arrives through getLogin, and failures through getError.
     */
    public void doLogin(String email, String password) {
        splashRepo.doLogin(email, password);
    }

    public void doConfig() {
        splashRepo.doClientConfig();
    }

    public LiveData<ValidateResponse> getLogin() {
        return splashRepo.getLogin();
    }

    public LiveData<ConfigResponse> getConfig() {
        return splashRepo.getClientConfig();
    }

    public LiveData<String> getError() {
        return splashRepo.getError();
    }
}

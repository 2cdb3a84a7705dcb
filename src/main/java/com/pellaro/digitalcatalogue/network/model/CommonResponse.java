package com.pellaro.digitalcatalogue.network.model;

public class CommonResponse {
}

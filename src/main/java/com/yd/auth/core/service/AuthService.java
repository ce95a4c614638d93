/*
 * Declares one operation that exchanges a login request for a login response.
 */
package com.yd.auth.core.service;

import com.yd.auth.core.request.LoginRequest;
import com.yd.auth.core.response.LoginResponse;

public interface AuthService {

    LoginResponse login(LoginRequest loginRequest);
}

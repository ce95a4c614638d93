/*
 * Login result holding the issued token and its lifetime, with Lombok accessors.
 */
package com.yd.auth.core.response;

import lombok.Data;

@Data
public class LoginResponse {
    private String token;
    private Long expiresIn;
}

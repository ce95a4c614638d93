/*
 * Mutable username and password pair; Lombok adds accessors plus an empty and a two-argument
 * constructor.
 */
package com.yd.auth.core.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoginRequest {
    private String username;
    private String password;
}

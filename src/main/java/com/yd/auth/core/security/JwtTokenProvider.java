/*
 * Issues JWTs signed with HMAC-SHA256 over the configured secret, naming the authenticated
 * principal as subject and expiring a configured number of seconds after signing.
 */
package com.yd.auth.core.security;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.time.Instant;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Component;

@Component
public class JwtTokenProvider {

    @Value("${jwt.secret}")
    private String jwtSecret;

    /**
     * Lifetime in seconds, also readable through the getter; 3600 makes each token expire one hour
     * after it is signed.
     */
    @Getter
    @Value("${jwt.expiration}")
    private Long jwtExpiration;

    public String generateToken(Authentication authentication) {
        return JWT.create()
                .withSubject(authentication.getName())
                .withExpiresAt(Instant.now().plusSeconds(jwtExpiration))
                .sign(Algorithm.HMAC256(jwtSecret));
    }
}

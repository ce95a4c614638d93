/*
 * Stores any value in Redis as its fastjson JSON string under a key that expires after the given
 * time.
 */
package com.yd.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class RedisUtil {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    public <T> void setCacheObject(String key, T value, Integer timeout, TimeUnit timeUnit) {
        // With timeout 7 and TimeUnit.DAYS the key lives 604800 seconds.
        stringRedisTemplate.opsForValue().set(key, JSON.toJSONString(value), timeout, timeUnit);
    }
}

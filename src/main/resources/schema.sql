CREATE TABLE IF NOT EXISTS sys_user (user_biz_id VARCHAR(64) PRIMARY KEY, user_name VARCHAR(64) UNIQUE, password CHAR(64), password_salt VARCHAR(64));

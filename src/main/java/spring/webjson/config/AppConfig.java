package spring.webjson.config;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;

/**
 * The web application configuration: Spring Boot's auto-configuration.
 */
@EnableAutoConfiguration
public class AppConfig {

}

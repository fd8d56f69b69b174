/*
 * Spring configuration that enables binding of the two component property classes and, as a bean
 * post-processor, resolves parameter values for the parameter properties bean after it
 * initializes. Each entry key in its connection, base and advance lists is looked up with JVM
 * system properties taking precedence over the Spring Environment, and the result is passed to
 * setParameterValue.
 */
package com.wm.df.sdk.starter.config;

import com.wm.df.sdk.starter.properties.ComponentOutputProperties;
import com.wm.df.sdk.starter.properties.ComponentParameterProperties;

import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
@EnableConfigurationProperties({ComponentParameterProperties.class, ComponentOutputProperties.class})
public class ComponentConfigAutoConfiguration implements BeanPostProcessor {
  private static final Logger LOGGER =
      LoggerFactory.getLogger(ComponentConfigAutoConfiguration.class);

  @Resource private Environment environment;

  // Returns the system property if present, else the environment property, else null; only null
  // counts as absent, so an empty string set in either source is returned.
  private String getParameterValue(String key) {
    String property = System.getProperty(key);
    if (Objects.nonNull(property)) {
      LOGGER.info("find component parameter {} from system properties", key);
      return property;
    }
    String value = environment.getProperty(key);
    if (Objects.nonNull(value)) {
      LOGGER.info(
          "find component connection parameter {} from spring environment properties", key);
      return value;
    }
    return null;
  }

  @Override
  public Object postProcessAfterInitialization(Object bean, String beanName) {
    // Other beans pass through unchanged; a key repeated across the three lists is resolved and
    // set once per occurrence, in list order.
    if (bean instanceof ComponentParameterProperties) {
      ComponentParameterProperties parameterProperties = (ComponentParameterProperties) bean;
      parameterProperties
          .getConnection()
          .forEach(
              it ->
                  parameterProperties.setParameterValue(
                      it.getKey(), getParameterValue(it.getKey())));
      parameterProperties
          .getBase()
          .forEach(
              it ->
                  parameterProperties.setParameterValue(
                      it.getKey(), getParameterValue(it.getKey())));
      parameterProperties
          .getAdvance()
          .forEach(
              it ->
                  parameterProperties.setParameterValue(
                      it.getKey(), getParameterValue(it.getKey())));
    }
    return bean;
  }
}

/*
 * Starts a non-web Spring context with auto-configuration and checks that each parameter's value
 * is looked up by its key. A system property wins over a command-line argument of the same name. A
 * key given only as an argument takes that value, and a key with no source stays null. The output
 * properties bean must also exist.
 */
package com.wm.df.sdk.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.wm.df.sdk.starter.properties.ComponentOutputProperties;
import com.wm.df.sdk.starter.properties.ComponentParameterProperties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

class ComponentConfigAutoConfigurationTest {
  @EnableAutoConfiguration
  static class Application {}

  @AfterEach
  void clearSystemProperty() {
    // System properties are shared by the whole JVM, so this one is cleared after each test to
    // keep it out of later tests.
    System.clearProperty("test.connection.host");
  }

  @Test
  void resolvesParameterValuesFromSystemPropertiesThenEnvironment() {
    // Set before startup so it competes with the same-named argument passed below.
    System.setProperty("test.connection.host", "from-system");
    try (ConfigurableApplicationContext context =
        new SpringApplicationBuilder(Application.class)
            .web(WebApplicationType.NONE)
            .run(
                "--component.parameter.connection[0].key=test.connection.host",
                "--component.parameter.base[0].key=test.base.name",
                "--component.parameter.advance[0].key=test.advance.missing",
                "--test.connection.host=from-environment",
                "--test.base.name=from-environment")) {
      ComponentParameterProperties properties =
          context.getBean(ComponentParameterProperties.class);
      assertEquals("from-system", properties.getConnection().get(0).getValue());
      assertEquals("from-environment", properties.getBase().get(0).getValue());
      // No source gives test.advance.missing, so this entry's value stays unset.
      assertNull(properties.getAdvance().get(0).getValue());
      assertNotNull(context.getBean(ComponentOutputProperties.class));
    }
  }
}

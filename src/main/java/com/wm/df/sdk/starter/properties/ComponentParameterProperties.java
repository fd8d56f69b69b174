/*
 * Groups key/value parameters bound from component.parameter into three lists: connection, base
 * and advance. The lists are final and exposed only through getters, so binding adds entries to
 * them in place. setParameterValue later writes a value into entries by key.
 */
package com.wm.df.sdk.starter.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "component.parameter")
public class ComponentParameterProperties {
  private final List<Parameter> connection = new ArrayList<>();
  private final List<Parameter> base = new ArrayList<>();
  private final List<Parameter> advance = new ArrayList<>();

  public List<Parameter> getConnection() {
    return connection;
  }

  public List<Parameter> getBase() {
    return base;
  }

  public List<Parameter> getAdvance() {
    return advance;
  }

  /**
   * Keys are compared with Objects.equals, so a null key matches entries whose key is unset. Every
   * match in all three lists gets the value, including duplicates, and a key with no match changes
   * nothing.
   */
  public void setParameterValue(String key, String value) {
    Stream.of(connection, base, advance)
        .flatMap(List::stream)
        .filter(it -> Objects.equals(it.getKey(), key))
        .forEach(it -> it.setValue(value));
  }

  public static class Parameter {
    private String key;
    private String value;

    public String getKey() {
      return key;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}

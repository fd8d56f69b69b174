/*
 * Registers a bean bound to the component.output configuration prefix that holds no values.
 */
package com.wm.df.sdk.starter.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "component.output")
public class ComponentOutputProperties {}

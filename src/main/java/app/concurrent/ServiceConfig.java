package app.concurrent;

/**
 * The configuration an executor is built with.
 */
public class ServiceConfig {
}

/*
 * Carries the reply text of an InterfaceCallbackSdkMicro call; init creates one, and setResponse
 * fills it and returns it for chaining.
 */
package Boilerplate;

/**
 * Result string of an InterfaceCallbackSdkMicro call.
 */
public class BoilerplateResponseMicro {
    public static BoilerplateResponseMicro init() {
        return new BoilerplateResponseMicro();
    }

    /**
     * Starts empty, so a reader gets "" rather than null until setResponse runs.
     */
    public String response = "";

    public BoilerplateResponseMicro setResponse(String response) {
        this.response = response;
        return this;
    }
}

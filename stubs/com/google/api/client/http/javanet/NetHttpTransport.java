package com.google.api.client.http.javanet;

/**
 * Stand-in for the Google HTTP client's NetHttpTransport. The Drive stand-in keeps its files on
 * this device, so nothing is sent over the network.
 */
public class NetHttpTransport {

    public NetHttpTransport() {
    }
}

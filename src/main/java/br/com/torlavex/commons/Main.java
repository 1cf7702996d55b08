package br.com.torlavex.commons;

/**
 * Entry point with an empty body; running it does nothing.
 */
public class Main {
    public static void main(String[] args) {
        
   }
}

// Stand-in for Architectury API's Env (not the real Architectury).
package dev.architectury.utils;

public enum Env {
    CLIENT, SERVER
}

// Stand-in for Firebase Auth's sign-in result type.
package com.google.firebase.auth;

/**
 * No methods, unlike Firebase's AuthResult, which gives the signed-in user.
 */
public interface AuthResult {
}

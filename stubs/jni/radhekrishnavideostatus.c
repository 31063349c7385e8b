/*
 * Stand-in for the app's native library radhekrishnavideostatus, built with gcc by
 * scripts/prepare.sh. stringFromJNI returns the configuration URL from the Java system property
 * "status.config.url" (set it to the content server on this machine), defaulting to the content
 * stand-in's usual address on this machine. It hides and decodes nothing.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_callavan_friendshipvideostatus_activity_StatusSplashActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "status.config.url");
    jstring fallback = (*env)->NewStringUTF(env, "http://127.0.0.1:8089/config");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key, fallback);
}

/*
 * App-level alias of ComponentProvider that Application implements; it adds no members.
 */
package fr.taltanix.apps.maitre

interface AppProvider : ComponentProvider

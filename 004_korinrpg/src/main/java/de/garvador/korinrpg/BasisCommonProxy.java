package de.garvador.korinrpg;

/**
 * The proxy that RINMAIN gets on a dedicated server.
 */
public class BasisCommonProxy {

}

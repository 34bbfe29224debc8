package de.garvador.korinrpg;

/**
 * The proxy that RINMAIN gets on the client.
 */
public class BasisClientProxy extends BasisCommonProxy {

}

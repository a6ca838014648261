/*
 * Empty response type that declares no fields or methods.
 */
package cn.valbetor.web.service.model;

public class LoginResp {
}

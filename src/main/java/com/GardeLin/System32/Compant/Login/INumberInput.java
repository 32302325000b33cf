package com.GardeLin.System32.Compant.Login;

public interface INumberInput 
{
	boolean setNumber(float v);
}

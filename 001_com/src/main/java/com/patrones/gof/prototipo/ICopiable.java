package com.patrones.gof.prototipo;

public interface ICopiable
{
}

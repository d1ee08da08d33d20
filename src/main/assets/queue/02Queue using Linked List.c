#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *front = NULL, *rear = NULL;

void enqueue(int x) {
    struct node *n = malloc(sizeof(struct node));
    n->data = x;
    n->next = NULL;
    if (rear == NULL)
        front = n;
    else
        rear->next = n;
    rear = n;
}

int dequeue(void) {
    if (front == NULL) {
        printf("Queue is empty\n");
        return -1;
    }
    struct node *n = front;
    int x = n->data;
    front = n->next;
    if (front == NULL)
        rear = NULL;
    free(n);
    return x;
}

int main(void) {
    enqueue(5);
    enqueue(6);
    enqueue(7);
    while (front != NULL)
        printf("Dequeued %d\n", dequeue());
    return 0;
}
